/*
 * Holds the user's nickname, unread count and task counts. nick has no getter, so only unread and
 * the TaskBean can be read, and TaskBean keeps count and credits as strings.
 */
package com.valrira.liliolympiad.bean;

/**
 * The signed-in user's info: unread messages and the finished-task counts.
 */
public class PersonalBean {
    private String nick;
    private int unread;
    private TaskBean task;

    public int getUnread() {
        return unread;
    }

    public TaskBean getTask() {
        return task;
    }

    public static class TaskBean {
        private String count;
        private String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
