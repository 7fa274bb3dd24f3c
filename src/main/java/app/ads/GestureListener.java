/*
 * Turns raw touch events into higher-level callbacks for subclasses. touchMode drives the switch.
 * It is 1 while one finger is down, which gives move deltas, positions and swipes. It is 2 once a
 * second finger lands far enough away, which gives a pinch scale, and 0 after fingers lift.
 * onTouch always returns true, so the view keeps receiving the rest of the gesture.
 */
package app.ads;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureListener implements View.OnTouchListener {
	
	/**
	 * Distance between pointers 0 and 1; it is called only from pinch handling, which follows a
	 * second finger going down.
	 */
	private float getFingerDistance(MotionEvent event) {
	    float x = event.getX(0) - event.getX(1);
	    float y = event.getY(0) - event.getY(1);
	    return (float) Math.sqrt(x * x + y * y);
	}
	 
	 
	public abstract void onTouchDown(float x, float y);
	public abstract void onMove(float x, float y);
	public abstract void onTap(float x, float y);
	public abstract void onSwipeVertical(boolean bottomToTop);
	public abstract void onSwipeHorizontal(boolean leftToRight);
	public abstract void onDrag(float x, float y);
	public abstract void onScaled(float scaleFactor);
	public abstract void onPointerMove(float x, float y);
	
	int touchMode = 0;//none
	/**
	 * Minimum move in pixels that counts as a swipe
	 */
	public int swipeThreshold=100;
	/**
	 * Scale at the start of the current pinch; each new pinch resumes from the last scale.
	 */
	private float baseScale=0.5f;
	public float  scale=baseScale;
	public PointF startPoint=new PointF();
	private final PointF downPoint=new PointF();
	public PointF lastPoint=new PointF();
	float startDistance = 1f;
	    @Override
	public boolean onTouch(View v, MotionEvent event) {

	     switch (event.getAction() & MotionEvent.ACTION_MASK) {
		    case MotionEvent.ACTION_DOWN:
				onTouchDown(event.getX(), event.getY());
		        startPoint.set(event.getX(), event.getY());
		        downPoint.set(startPoint);
		        touchMode = 1;
		        break;
		    case MotionEvent.ACTION_UP:
				onDrag(event.getX(), event.getY());
		    	// downPoint, not startPoint, is the tap reference because swipes move startPoint.
		    	// Example: down at (100,100) and up at (105,103) give diffs 5 and 3, both under 8,
		    	// so it is a tap.
		    	int xDiff = (int) Math.abs(event.getX() - downPoint.x);
		        int yDiff = (int) Math.abs(event.getY() - downPoint.y);
		        
		        if (xDiff<8 && yDiff<8)
		        {
		            v.performClick();
					onTap(event.getX(), event.getY());
		        }
		    // ACTION_UP has no break and falls into this case, so lifting the last finger and
		    // lifting one of two fingers both reset touchMode to 0; a pinch does not return to
		    // one-finger mode.
		    case MotionEvent.ACTION_POINTER_UP:
		        touchMode = 0;
		        break;
		    case MotionEvent.ACTION_POINTER_DOWN:
		        startDistance = getFingerDistance(event);
		        // Fingers closer than 10 px leave the mode and baseScale unchanged.
		        if (startDistance > 10f) {
		        	baseScale=scale;
		           touchMode = 2;
		            }
		        break;
		       case MotionEvent.ACTION_MOVE:
		    if (touchMode == 1) {
		            float deltaX = startPoint.x - event.getX();
		            float deltaY = startPoint.y - event.getY();
		            
					// Delta since the previous event, because lastPoint is updated at the end of
					// every call.
					onMove(event.getX()-lastPoint.x, event.getY()-lastPoint.y);
					onPointerMove(event.getX(), event.getY());
		
					// Example: with threshold 100, startPoint.x 300 and the finger at 180, deltaX
					// is 120 and positive, so right to left fires. startPoint.x then moves to 180,
					// and the next swipe needs another 100 px. Each axis is checked on its own, so
					// one move may fire both.
					if (Math.abs(deltaX) > swipeThreshold) {
						if (deltaX < 0) {
							Log.i("MyTouchControl", "Swipe Left to Right");
							onSwipeHorizontal(true);
						} else {
							Log.i("MyTouchControl", "Swipe Right to Left");
							onSwipeHorizontal(false);
						}
						startPoint.x = event.getX();
		            }
	
					if (Math.abs(deltaY) > swipeThreshold) {
						if (deltaY < 0) {
							Log.i("MyTouchControl", "Swipe Top to Bottom");
							onSwipeVertical(false);
						} else {
							Log.i("MyTouchControl", "Swipe Bottom to Top");
							onSwipeVertical(true);
		                }
						startPoint.y = event.getY();
		            }
		        } else if (touchMode == 2) {
		            float currentDistance = getFingerDistance(event);
		            if (currentDistance > 10f) {
		            // Example: with baseScale 0.5 and startDistance 200, fingers at 100 give 1.0
		            // and fingers at 300 give 0.0, so spreading lowers the scale; the result is
		            // clamped to 0..1.
		            float scaleDelta = (1.0f - currentDistance / startDistance)+baseScale;    
		            scale=Math.min(1, Math.max(0, scaleDelta));
		            onScaled(scale); 
		        }
		
		      }
		    }
	
	    // Also set on ACTION_DOWN, so the first move delta is measured from the down position.
	    lastPoint.x=event.getX();
	    lastPoint.y=event.getY();
		return true;
	}
}
