package com.valrira.liliolympiad.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valrira.liliolympiad.bean.HostDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the given courses by title; free ones are marked.
 */
public class HotCourseListItemFragment extends Fragment {
    private List<HostDataBean.HotsBean> courses = new ArrayList<>();

    public void setCourses(List<HostDataBean.HotsBean> courses) {
        this.courses = courses;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        for (HostDataBean.HotsBean course : courses) {
            titles.add(course.isFree() ? "【免费】" + course.getTitle() : course.getTitle());
        }
        ListView listView = new ListView(getContext());
        // scrolls the home screen's app bar first, and pulls to refresh past the list's top
        listView.setNestedScrollingEnabled(true);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        return listView;
    }
}
