/*
 * Sends page-numbered requests whose initialize object is the page as an Integer, starting at 1.
 * requestNextPage increments before sending, so the first call after requestFirstPage asks for
 * page 2. After local(), requests go through runLocal instead of run, with no way back.
 */
package ru.soldeto.servicetask;

public class PaginatorInjectableServiceTaskInterface<SERVICE_TASK_TYPE extends ServiceTask, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE>
        extends InjectableServiceTaskInterface<SERVICE_TASK_TYPE, Integer, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> {


    private int page = 1;
    private boolean local = false;

    public void local() {
        local = true;
    }

    public int getPage() {
        return page;
    }

    public void requestFirstPage() {
        page = 1;
        if (local)
            runLocal(page);
        else
            run(page);
    }

    public void requestNextPage() {
        page++;
        if (local)
            runLocal(page);
        else
            run(page);
    }
}
