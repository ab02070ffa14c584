/*
 * Lists events in a vertical RecyclerView with dividers and a "no data" label. onCreate builds the
 * list, the adapter on the shared dataModel list and the event row delegate; setList then refills
 * that list and toggles the label.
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
import com.solridor.studentapp.adapterDelegate.EventAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.EventEntity;

import java.util.ArrayList;
import java.util.List;

public class EventFragmentView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * Backing list given to the adapter at construction; setList clears and refills this same list
     * rather than replacing it.
     */
    List<EventEntity> dataModel;
    RecyclerView recyclerView;
    TextView dataNotFound;

    public EventFragmentView(Controller controller) {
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
        // Event rows are drawn by the delegate registered here.
        adapter.addAdapterDelegates(new EventAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setActionListeners() {

    }

    /**
     * Replaces the shown events with the list contents. When it is empty, the "no data" label
     * shows and the adapter is told the list is empty. A null list throws.
     */
    public void setList(ArrayList<EventEntity> list) {
        dataModel.clear();
        dataModel.addAll(list);
        // The adapter is handed the same dataModel it was built on, now holding the new events.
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
        return R.layout.view_event_fragment;
    }

}
