package com.solridor.studentapp.service;

import android.content.Context;

import com.solridor.studentapp.R;
import com.solridor.studentapp.service.interfaces.Service;

/**
 * The app's service factory: the server address is the base_url string resource.
 */
public class ServiceFactory extends com.solridor.android.service.ServiceFactory {
    private Service service;

    @Override
    protected String getBaseUrl(Context context) {
        return context.getString(R.string.base_url);
    }

    public Service getService() {
        if (service == null) service = retrofit.create(Service.class);
        return service;
    }
}
