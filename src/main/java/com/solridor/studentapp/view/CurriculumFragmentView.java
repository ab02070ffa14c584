/*
 * Shows the curriculum list in a vertical RecyclerView with dividers and, when a row is tapped,
 * starts CurriculumModuleActivity with that curriculum's ID. onCreate builds the list and adapter
 * that setActionListeners and setList both rely on, so neither may run before it. The controller
 * pushes data in through setList, which also shows or hides an empty-state message.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.CurriculumModuleActivity;
import com.solridor.studentapp.adapterDelegate.CurriculumAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the school's curriculums. Tapping a row opens the modules of that curriculum.
 */
public class CurriculumFragmentView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * The one list behind the adapter; setList refills it in place and never replaces it.
     */
    List<CurriculumEntity> dataModel;
    RecyclerView recyclerView;
    TextView dataNotFound;

    public CurriculumFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataNotFound = (TextView) findViewById(R.id.dataNotFound);
        dataModel = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation()));
        // The adapter draws its rows through CurriculumAdapterDelegate, and each tapped item
        // reaches the click listener as a CurriculumEntity.
        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new CurriculumAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setActionListeners() {
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener() {
            @Override
            public void onViewClicked(View view, Object item, int position) {
                Intent intent = new Intent(getBaseActivity(), CurriculumModuleActivity.class);
                // Only the ID travels, under key_data, not the whole entity.
                intent.putExtra("key_data", ((CurriculumEntity) item).getCurriculumID());
                getBaseActivity().startActivity(intent);
            }
        });
    }

    public void setList(ArrayList<CurriculumEntity> list) {
        dataModel.clear();
        dataModel.addAll(list);
        // An empty reply shows the not-found text, and any row at all hides it again.
        dataNotFound.setVisibility(dataModel.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setDataList(dataModel);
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
