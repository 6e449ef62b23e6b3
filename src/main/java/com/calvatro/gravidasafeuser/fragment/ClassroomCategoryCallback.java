/*
 * Links the category request of ClassroomFragment to its tab setup. The generic success callback
 * casts the result to CategoryInfo and passes it to handleCategory, which writes it into the
 * fragment's category field.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

/**
 * Stores the category before building tabs, since populateSegments runs right after. Failure
 * shows the message and builds no tabs.
 */
@SuppressWarnings("unused")
class ClassroomCategoryCallback extends ApiDataCallback {
    final ClassroomFragment fragment;

    ClassroomCategoryCallback(ClassroomFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCategory(ApiState apiState, String message, CategoryInfo categoryInfo) {
        if (apiState == ApiState.SUCCESS) {
            fragment.category = categoryInfo;
            fragment.populateSegments();
        } else {
            fragment.showToast(message);
        }
    }

    @Override
    public void success(ApiState apiState, String message, Object result) {
        // The result must be a CategoryInfo or null, otherwise the cast throws ClassCastException.
        handleCategory(apiState, message, (CategoryInfo) result);
    }
}
