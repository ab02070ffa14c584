/*
 * Lists curriculum lessons in a vertical RecyclerView with dividers and opens a lesson detail
 * screen when a row is tapped. onCreate builds the list, adapter and empty-data label,
 * setActionListeners then attaches the tap handler to that same adapter, and setList later refills
 * the dataModel list the adapter was built on. The toolbar shows a back arrow and a fixed lesson
 * title.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.LessonDetailActivity;
import com.solridor.studentapp.adapterDelegate.CurriculumLessonAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;

import java.util.ArrayList;
import java.util.List;

public class CurriculumLessonActivityView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; setList clears and refills this same
     * list rather than assigning a new one.
     */
    List<CurriculumLessonEntity> dataModel;
    RecyclerView recyclerView;
    TextView toolbarText;
    TextView dataNotFound;

    public CurriculumLessonActivityView(Controller controller) {
        super(controller);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataNotFound = (TextView) findViewById(R.id.dataNotFound);
        dataModel = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter receives dataModel itself, so the rows always come from the list that
        // setList edits.
        adapter = new BaseRecyclerAdapter(dataModel);
        // Lesson rows are drawn by the delegate registered here.
        adapter.addAdapterDelegates(new CurriculumLessonAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate() {
        initRecyclerView();
    }

    @Override
    protected void setActionListeners() {
        // adapter is only created in onCreate, so this must run after it; before that adapter is
        // null and this call throws.
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener() {
            @Override
            public void onViewClicked(View view, Object item, int position) {
                Intent intent = new Intent(getBaseActivity(), LessonDetailActivity.class);
                // The tapped item is cast to a lesson entity, so every row must hold one; its
                // lesson ID is passed as text under key_data, and a null ID throws here.
                intent.putExtra("key_data", ((CurriculumLessonEntity) item).getLessonID().toString());
                getBaseActivity().startActivity(intent);
            }
        });
    }

    /**
     * Replaces the shown lessons with the contents of the list. When the list is empty, the "no
     * data" label shows and the adapter is told the list is empty.
     */
    public void setList(ArrayList<CurriculumLessonEntity> list) {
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
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        // This reads the action bar the activity already has, before the toolbar is made the
        // action bar below; if the activity has none yet, this throws.
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText=(TextView)toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.curriculum_lesson);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_curriculum_lesson_activity;
    }
}
