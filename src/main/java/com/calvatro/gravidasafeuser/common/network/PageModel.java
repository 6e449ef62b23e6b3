/*
 * Reply envelope for paged lists whose data holds a PageInfo; each accessor falls back to a
 * default when data is null, giving page 0, null rows and no next page.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.PageResponse;
import com.calvatro.gravidasafeuser.common.model.PageInfo;

import java.util.List;

public class PageModel<T> extends BaseModel implements PageResponse<T> {

    private PageInfo<T> data;

    /**
     * For a reply without data this gives 0, so the caller's next page number works out to 1.
     */
    public int currentPage() {
        return this.data == null ? 0 : this.data.getCurrentPage();
    }

    public PageInfo<T> getData() {
        return this.data;
    }

    @Override
    public List<T> getPageData() {
        return this.data == null ? null : this.data.getRows();
    }

    public boolean hasNextPage() {
        return this.data != null && this.data.isHasNextPage();
    }

    public void setData(PageInfo<T> data) {
        this.data = data;
    }
}
