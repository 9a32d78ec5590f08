/*
 * Nested list of textbook versions, each with its grades; ids are ints and names are strings, all
 * read-only through getters.
 */
package com.valrira.liliolympiad.bean;

import java.util.List;

/**
 * The textbook versions, each with its grades.
 */
public class SubjectData {
    private List<VersionsBean> versions;

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public static class VersionsBean {
        private int id;
        private String name;
        /**
         * Each version carries its own grade list, so the same grade id may appear under several
         * versions.
         */
        private List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }
    }

    public static class GradesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
