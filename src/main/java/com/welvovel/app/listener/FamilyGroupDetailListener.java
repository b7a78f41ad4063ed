/*
 * Family group detail callbacks: a member added or deleted by number, the member list loaded, and
 * a request to delete a given member.
 */
package com.welvovel.app.listener;

import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupMemberItem;
import java.util.List;

public interface FamilyGroupDetailListener {
    void onAddMemberSuccess(String number);

    void onDeleteMemberSuccess(String number);

    void onGetListMemberSuccess(List<FamilyGroupMemberItem> list);

    void requestDeleteMember(FamilyGroupMemberItem member);
}
