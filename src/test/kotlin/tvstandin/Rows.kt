package tvstandin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH

/** Lays the list out on a tall screen, so every row is there, and gives the row at position. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> row(list: RecyclerView, position: Int): BindingVH<T> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(position) as BindingVH<T>
}
