/*
 * Lists curriculum modules in a vertical RecyclerView with dividers and opens the lesson list for
 * a module when its row is tapped. onCreate builds the list, adapter and empty-data label;
 * setActionListeners relies on that adapter existing, and setList filters incoming modules into
 * the shared dataModel list the adapter was built on. The toolbar shows a back arrow and a fixed
 * module title.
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
import com.solridor.studentapp.activity.CurriculumLessonActivity;
import com.solridor.studentapp.adapterDelegate.CurriculumModuleAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumModuleEntity;

import java.util.ArrayList;
import java.util.List;

public class CurriculumModuleActivityView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; setList clears and refills this same
     * list, so the adapter always sees its current contents.
     */
    List<CurriculumModuleEntity> dataModel;
    RecyclerView recyclerView;
    TextView toolbarText;
    TextView dataNotFound;

    public CurriculumModuleActivityView(Controller controller) {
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
        // Module rows are drawn by the delegate registered here.
        adapter.addAdapterDelegates(new CurriculumModuleAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setActionListeners() {
        // Needs adapter from onCreate; called earlier, adapter is null and this throws.
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener() {
            @Override
            public void onViewClicked(View view, Object item, int position) {
                Intent intent = new Intent(getBaseActivity(), CurriculumLessonActivity.class);
                // The tapped item must be a module entity or the cast throws; its module ID
                // travels as text under key_data to the lesson screen, which is where a lesson
                // list like the one in CurriculumLessonActivityView is shown.
                intent.putExtra("key_data", ((CurriculumModuleEntity) item).getModuleID().toString());
                getBaseActivity().startActivity(intent);
            }
        });
    }


    /**
     * Keeps only modules whose name is not "". For example, 5 modules with 2 empty names give 3
     * rows. A null name throws. When nothing remains, the "no data" label shows and the adapter
     * is told the list is empty.
     */
    public void setList(ArrayList<CurriculumModuleEntity> list) {
        dataModel.clear();
        for (int i=0;i<list.size();i++){
            // equals compares exactly, so only the empty string is dropped; a name such as " "
            // made of spaces is kept and shown as a row.
            if (!list.get(i).getModuleName().equals("")){
                dataModel.add(list.get(i));
            }
        }
        // The filtered list, not the incoming one, is what the adapter gets.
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
        // Reads the activity's existing action bar before the toolbar is set as the action bar
        // below; with no action bar yet this throws.
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText=(TextView)toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.curriculum_module);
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
        return R.layout.view_curriculum_module_activity;
    }
}
