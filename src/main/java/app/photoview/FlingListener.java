/*
 * Callback receiving two motion events and the fling's X and Y velocities.
 */
package app.photoview;

import android.view.MotionEvent;

public interface FlingListener {

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
