/*
 * Lists attendance entries in a vertical RecyclerView with dividers, and shows the dataNotFound
 * text instead when there are none. onCreate builds the list, the adapter and both views, so
 * setAttendanceList may be called only after onCreate has run. No listeners are attached.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.adapterDelegate.AttendanceAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.AttendanceEntity;

import java.util.ArrayList;
import java.util.List;

public class AttendanceFragmentView extends BaseView {

    RecyclerView recyclerView;
    TextView dataNotFound;
    BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter, which was given this list in initRecyclerView; it is cleared and
     * refilled, never replaced.
     */
    List<AttendanceEntity> dataModel;
    public AttendanceFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initRecyclerView();
    }

    public void setAttendanceList(ArrayList<AttendanceEntity> list){

        // Copies the given entries, so later changes to the caller's list do not reach the
        // adapter. An empty list shows dataNotFound, while one or more entries hide it with GONE
        // so that it takes no space.
        dataModel.clear();
        dataModel.addAll(list);
        adapter.setDataList(dataModel);
        if (dataModel.isEmpty()){
            dataNotFound.setVisibility(View.VISIBLE);
        }else {
            dataNotFound.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }


    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataNotFound= (TextView) findViewById(R.id.dataNotFound);
        dataModel = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new AttendanceAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setActionListeners() {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_attendance_fragment;
    }
}
