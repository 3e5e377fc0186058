package com.garmedex.aivideo.view.imagepicker.ui

import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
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
 * The image picker: every image of the device's media store in a grid. In single mode a tap returns
 * that image; in multi mode taps select up to the limit and "done" returns them, as
 * [ImagePicker.RESULT_CODE_ITEMS] with the list under [ImagePicker.EXTRA_RESULT_ITEMS].
 */
class ImageGridActivity : AppCompatActivity() {

    private val picker = ImagePicker.getInstance()
    private val images = ArrayList<ImageItem>()
    private lateinit var btnOk: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_grid)
        picker.clearSelectedImages()
        btnOk = findViewById(R.id.btn_ok)
        btnOk.visibility = if (picker.isMultiMode) View.VISIBLE else View.GONE
        btnOk.setOnClickListener { finishWith(picker.selectedImages) }
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        loadImages()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(this@ImageGridActivity, 3)
            adapter = GridAdapter()
        }
        updateOk()
    }

    private fun loadImages() {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED)
        runCatching {
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
                while (c.moveToNext()) {
                    images.add(ImageItem().apply {
                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))
                        name = c.getString(1)
                        size = c.getLong(2)
                        mimeType = c.getString(3)
                        addTime = c.getLong(4)
                    })
                }
            }
        }
    }

    private fun finishWith(items: ArrayList<ImageItem>) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, ArrayList(items)))
        finish()
    }

    private fun updateOk() {
        btnOk.text = getString(R.string.image_picker_done, picker.selectedImages.size, picker.selectLimit)
        btnOk.isEnabled = picker.selectedImages.isNotEmpty()
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.width / 3
            val cell = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else 300)
                addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun getItemCount() = images.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = images[position]
            val cell = holder.itemView as FrameLayout
            val image = cell.getChildAt(0) as ImageView
            picker.imageLoader?.displayImage(this@ImageGridActivity, item.uri, image, image.width, image.height)
            cell.foreground = if (picker.selectedImages.contains(item)) android.graphics.drawable.ColorDrawable(Color.parseColor("#663872FF")) else null
            cell.setOnClickListener {
                if (!picker.isMultiMode) {
                    finishWith(arrayListOf(item))
                } else if (picker.toggle(item)) {
                    notifyItemChanged(holder.bindingAdapterPosition)
                    updateOk()
                }
            }
        }
    }
}
