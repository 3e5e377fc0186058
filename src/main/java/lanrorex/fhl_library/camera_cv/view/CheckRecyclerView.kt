/*
 * Extends RecyclerView to notify a registered listener whenever a touch begins on it, then lets
 * normal scrolling handle the event.
 */
package lanrorex.fhl_library.camera_cv.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class CheckRecyclerView : RecyclerView
{
	// Held weakly, so this view does not keep the listener alive.
	private var listenerRef: WeakReference<OnCheckRecyclerViewListener>? = null
	
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
	
	override fun onTouchEvent(e: MotionEvent?): Boolean
	{
		// Only the initial press is reported, not moves or releases, and the return value of super
		// is passed through unchanged.
		if (e?.action == MotionEvent.ACTION_DOWN)
		{
			listenerRef?.get()?.onRecyclerViewActionDown()
		}
		return super.onTouchEvent(e)
	}
	
	fun setCheckRecyclerViewListener(listener: OnCheckRecyclerViewListener)
	{
		this.listenerRef = WeakReference(listener)
	}
	
	interface OnCheckRecyclerViewListener
	{
		fun onRecyclerViewActionDown()
	}
}
