/*
 * Message screen: a list of MessagesEntity rows filled by setList, plus a text box whose trimmed
 * contents go to MessagesFragment.sendMessage. onCreate creates the backing list and adapter that
 * the other methods use, so it must run first. After a send, the box keeps its text until the
 * controller calls clearMessage.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.adapterDelegate.MessagesAdapterDelegate;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.EditText;
import com.solridor.studentapp.entity.MessagesEntity;
import com.solridor.studentapp.fragment.MessagesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the school, newest at the bottom, and a field to send a message.
 */
public class MessagesFragmentView extends BaseView {

    BaseRecyclerAdapter adapter;
    /**
     * The adapter was built on this same list, and setList refills it in place.
     */
    List<MessagesEntity> dataModel;
    RecyclerView recyclerView;
    EditText message;
    Button send;

    public MessagesFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        message = (EditText) findViewById(R.id.messageText);
        send = (Button) findViewById(R.id.send);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataModel = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new MessagesAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setActionListeners() {
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = message.getText().toString().trim();
                // Input made only of spaces trims to an empty string and is not sent.
                if (!text.isEmpty()) {
                    ((MessagesFragment) controller).sendMessage(text);
                }
            }
        });
    }

    public void setList(ArrayList<MessagesEntity> list) {
        dataModel.clear();
        dataModel.addAll(list);
        adapter.setDataList(dataModel);
        // Jumps to the last row; with 5 messages that is index 4. The empty check keeps the index
        // from becoming -1.
        if (!dataModel.isEmpty()) recyclerView.scrollToPosition(dataModel.size() - 1);
    }

    public void clearMessage() {
        message.setText("");
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_messages_fragment;
    }
}
