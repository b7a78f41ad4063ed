/*
 * Fills the choice lists of a new Fbb request form. Four lists arrive untyped as List<?>. The
 * province, district and precinct lists hold AreaModel, and the prepaid reasons hold
 * ReasonPrepaidModel.
 */
package com.welvovel.app.listener;

import com.welvovel.app.model.AreaModel;
import com.welvovel.app.model.ReasonPrepaidModel;
import java.util.List;

public interface NewRequestFbbNavigator {
    void updateServices(List<?> items);

    void updateInstallationLocation(List<?> items);

    void updateCablePullType(List<?> items);

    void updateProduct(List<?> items);

    void updateProvince(List<AreaModel> items);

    void updateDistrict(List<AreaModel> items);

    void updatePrecinct(List<AreaModel> items);

    void updateReasonPrepaid(List<ReasonPrepaidModel> items);
}
