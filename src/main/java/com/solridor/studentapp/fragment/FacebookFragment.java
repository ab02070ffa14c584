package com.solridor.studentapp.fragment;

/**
 * The website screen, opened with the school's Facebook URL.
 */
public class FacebookFragment extends WebsiteFragment {
}
