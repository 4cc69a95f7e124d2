package animations;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Counts the compass rotate animations that are running, and guards the pending compass deltas:
 * CompassSensorData writes them under the write lock, the update task reads them under the read
 * lock.
 */
public class AnimationTracker {

    public static final AtomicInteger animationCount = new AtomicInteger();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static int getAnimationCount() {
        return animationCount.get();
    }

    public static void incrementAnimationCount() {
        animationCount.incrementAndGet();
    }
}
