/*
 * Shows rank rows in a divided vertical list that is read-only: no click handler is set on the
 * adapter. initRecyclerView, run from onCreate, creates the list and adapter, so setList may only
 * be called after that. setList replaces the contents and shows the not-found text when nothing
 * arrives.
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
import com.solridor.studentapp.adapterDelegate.RankAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.RankEntity;

import java.util.ArrayList;
import java.util.List;

public class RanksFragmentView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * The adapter holds this same list, and setList refills it in place.
     */
    List<RankEntity> dataModel;
    RecyclerView recyclerView;
    TextView dataNotFound;

    public RanksFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataNotFound = (TextView) findViewById(R.id.dataNotFound);
        dataModel = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new RankAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Left empty, so tapping a rank row does nothing.
     */
    @Override
    protected void setActionListeners() {

    }

    public void setList(ArrayList<RankEntity> list) {
        dataModel.clear();
        dataModel.addAll(list);
        adapter.setDataList(dataModel);
        if (dataModel.isEmpty()) {
            dataNotFound.setVisibility(View.VISIBLE);
        } else {
            dataNotFound.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        // Shares its layout with the payment history view, so both need the same three ids.
        return R.layout.view_attendance_fragment;
    }
}
