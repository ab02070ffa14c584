/*
 * Refer-a-friend screen text: a read-only title and message, passed whole to
 * ReferAFriendFragmentView.setTextFields beside BaseResponse's fields.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;

public class GetReferAFriendResponse extends BaseResponse {
    private String referAFriendTitle, referAFriendMessage;

    public String getReferAFriendTitle() {
        return referAFriendTitle;
    }

    public String getReferAFriendMessage() {
        return referAFriendMessage;
    }
}
