/*
 * Runnable that calls one of two no-argument methods on the stored e_2 target, chosen by mode: 0
 * calls b(), and any other value calls a().
 */
package app.scheduling;

import com.maticoo.sdk.video.exo.scheduler.e_2;

public final class ScheduledTask implements Runnable {

    public final e_2 target;
    public final int mode;

    public ScheduledTask(e_2 scheduler, int taskMode) {
        mode = taskMode;
        target = scheduler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                target.b();
                return;
            }
            default: {
                target.a();
                return;
            }
        }
    }
}
