package com.valrira.liliolympiad.fragment;

import com.valrira.liliolympiad.bean.HostDataBean;

/**
 * Lists the courses of one home-screen module.
 */
public class CourseListItemFragment extends HotCourseListItemFragment {

    public void setModule(HostDataBean.ModulesBean module) {
        setCourses(module.getCourses());
    }
}
