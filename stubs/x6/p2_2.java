// Stand-in for GMS measurement's service object (logger, config, scheduler) (not served here).
package x6;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class p2_2 {
    public final Logger B = new Logger();
    public final Config z = new Config();
    public final Scheduler C = new Scheduler();

    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Logger {
        public final Level C = new Level(Log.WARN);
        public final Level H = new Level(Log.VERBOSE);
    }

    public static final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public static final class Config {
        public boolean A(String appId, u_2 flag) {
            return flag.defaultValue;
        }
    }

    public static final class Scheduler {
        public void z(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
