package com.hz.aoe.net.Request;

/**
 * A page of a list: PageIndex starts at 1.
 */
public class PageRequest extends BaseRequest {
    /**
     * Both are always sent, and unset fields go as 0.
     */
    private int PageIndex;
    private int PageSize;

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
