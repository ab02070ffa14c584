/*
 * Lets the user pick one of the logged-in account's family members from a spinner and make that
 * member the active user. The logins are copied once into entityList, whose order also sets the
 * spinner's names, so a spinner position indexes that list directly. The spinner listener stores
 * the chosen position in itemId, and the select button reads it to copy the member's contact ID
 * and name into the app user entity, save it and ask the hosting fragment to refresh the shown
 * name.
 */
package com.solridor.studentapp.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.UserEntity;
import com.solridor.studentapp.fragment.FamilyMemberSectionsFragment;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberSectionsFragmentView extends BaseView {
    Spinner familySpinner;
    TextView select,cancel;
    List<UserEntity> entityList;
    /**
     * Spinner position of the current choice; starts at 0 and is read by the select button as an
     * index into entityList.
     */
    int itemId;

    public FamilyMemberSectionsFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {

        initView();
    }

    @Override
    protected void setActionListeners() {

    }

    private void initView(){
        familySpinner=(Spinner)findViewById(R.id.familySpinner);
        select=(TextView)findViewById(R.id.select);
        cancel=(TextView)findViewById(R.id.cancel);
        entityList=new ArrayList<>();
        // Logins are copied once when the view is built; a null login list throws here.
        entityList.addAll(AppConfig.getInstance().getAppUserEntity().getLogins());
        // Must come after entityList is filled, because the spinner names are built from it.
        setContactOnList();
        familySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                itemId=familySpinner.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A member with no contact ID is ignored: nothing is saved and no toast shows.
                if (entityList.get(itemId).getContactID()!=null){
                    AppConfig.getInstance().getAppUserEntity().setContactID(entityList.get(itemId).getContactID());
                    AppConfig.getInstance().getAppUserEntity().setName(entityList.get(itemId).getName());
                    // Saved only after both fields are set, so the stored entity holds the new
                    // contact ID and name together.
                    AppConfig.getInstance().saveUserEntity();
                    ((FamilyMemberSectionsFragment)controller).updateUserName();
                    showToast("User Member Data Updated");
                }
            }
        });
    }

    private void setContactOnList() {
        AppConfig.getInstance().getAppUserEntity();
        int size=entityList.size();
        String[] names=new String[size];
        // names[i] is the name of entityList[i], so spinner position i maps straight back to list
        // index i; with no logins the array is empty, and a select tap would call get(0) on an
        // empty list, which throws.
        for (int index=0;index<size;index++){
            names[index]=entityList.get(index).getName();
        }
        ArrayAdapter<String> adapter = new
                ArrayAdapter<String>(controller.getBaseActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        familySpinner.setAdapter(adapter);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_family_member_sections_fragment;
    }
}
