/*
 * Sends query-driven paged requests with zero-based page numbers, each as a
 * SearchPaginatorInitialize holding page and query. requestFirstPage stores the query and resets
 * to page 0. requestNextPage reuses the stored query, so calling it before any first request sends
 * a null query with page 1. After local(), requests go through runLocal rather than run.
 */
package ru.soldeto.servicetask;

public class SearchPaginatorInjectableServiceTaskInterface<SERVICE_TASK_TYPE extends ServiceTask, ERROR_TYPE, RESULT_TYPE>
        extends InjectableServiceTaskInterface<SERVICE_TASK_TYPE, SearchPaginatorInjectableServiceTaskInterface.SearchPaginatorInitialize, Object, Object, ERROR_TYPE, RESULT_TYPE> {


    private String query;
    private int page = 0;
    private boolean local = false;

    public void local() {
        local = true;
    }

    public int getPage() {
        return page;
    }

    public void requestFirstPage(String query) {
        this.query = query;
        page = 0;
        if (local)
            runLocal(new SearchPaginatorInitialize(page, this.query));
        else
            run(new SearchPaginatorInitialize(page, this.query));
    }

    public void requestNextPage() {
        page++;
        if (local)
            runLocal(new SearchPaginatorInitialize(page, query));
        else
            run(new SearchPaginatorInitialize(page, query));
    }

    /**
     * Value passed as the task's initialize object; the task reads the page and query through the
     * getters.
     */
    public static class SearchPaginatorInitialize {
        int page;

        public SearchPaginatorInitialize(int page, String query) {
            this.page = page;
            this.query = query;
        }

        String query;

        public String getQuery() {
            return query;
        }

        public int getPage() {
            return page;
        }
    }
}
