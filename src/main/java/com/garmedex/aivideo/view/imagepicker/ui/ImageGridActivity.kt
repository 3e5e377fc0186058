package com.garmedex.aivideo.view.imagepicker.ui

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.view.imagepicker.ImagePicker
import com.garmedex.aivideo.view.imagepicker.bean.ImageItem

/**
 * The picker's image grid: the device's images, newest first. In single mode a tap answers with
 * that image; in multi mode images are ticked up to the select limit and "完成" answers with them.
 * The answer is [ImagePicker.RESULT_CODE_ITEMS] with the list in [ImagePicker.EXTRA_RESULT_ITEMS].
 */
class ImageGridActivity : AppCompatActivity() {

    private val picker = ImagePicker.getInstance()
    private val images = ArrayList<ImageItem>()
    private val selected = ArrayList<ImageItem>()
    private lateinit var btnOk: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_grid)
        btnOk = findViewById(R.id.btn_ok)
        btnOk.visibility = if (picker.isMultiMode) View.VISIBLE else View.GONE
        btnOk.setOnClickListener { answer(selected) }
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        images.addAll(loadImages())
        findViewById<View>(R.id.tv_empty).visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
        val grid = findViewById<RecyclerView>(R.id.recycler)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = GridAdapter()
        updateOk()
    }

    private fun loadImages(): List<ImageItem> {
        val list = ArrayList<ImageItem>()
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED
        )
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                list.add(ImageItem().apply {
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))
                    name = c.getString(1)
                    size = c.getLong(2)
                    width = c.getInt(3)
                    height = c.getInt(4)
                    mimeType = c.getString(5)
                    addTime = c.getLong(6)
                })
            }
        }
        return list
    }

    private fun updateOk() {
        btnOk.text = "完成(${selected.size}/${picker.selectLimit})"
        btnOk.isEnabled = selected.isNotEmpty()
    }

    private fun answer(items: List<ImageItem>) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, ArrayList(items)))
        finish()
    }

    private fun onTap(item: ImageItem, position: Int, adapter: RecyclerView.Adapter<*>) {
        if (!picker.isMultiMode) {
            answer(listOf(item))
            return
        }
        if (selected.contains(item)) {
            selected.remove(item)
        } else if (selected.size < picker.selectLimit) {
            selected.add(item)
        } else {
            android.widget.Toast.makeText(this, "最多选择${picker.selectLimit}张图片", android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        adapter.notifyItemChanged(position)
        updateOk()
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.resources.displayMetrics.widthPixels / 3
            val cell = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
            cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
                FrameLayout.LayoutParams(size, size))
            cell.addView(View(parent.context).apply { setBackgroundColor(0x884CAF50.toInt()) },
                FrameLayout.LayoutParams(size, size))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = images[position]
            val cell = holder.itemView as FrameLayout
            val size = cell.layoutParams.width
            picker.imageLoader?.displayImage(this@ImageGridActivity, item.uri, cell.getChildAt(0) as ImageView, size, size)
            cell.getChildAt(1).visibility = if (selected.contains(item)) View.VISIBLE else View.GONE
            cell.setOnClickListener { onTap(item, holder.bindingAdapterPosition, this) }
        }

        override fun getItemCount(): Int = images.size
    }
}
