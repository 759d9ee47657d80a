/*
 * Pages through local image files in a ViewPager2, one image per page, each loaded by Glide.
 * onCreate reads the path list and the start index from the intent and hands the list to
 * ImageAdapter. Its holders wrap the inflated image view in ItemImagePreviewBinding.
 */
package com.zalvenor.kreplacement.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ItemImagePreviewBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import java.io.File

/**
 * Shows the images of the "images" extra (file paths) one per page, starting at "position".
 */
class ImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        // A missing list gives an empty pager rather than a null list.
        val images = intent.getStringArrayListExtra("images") ?: arrayListOf()
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        pager.adapter = ImageAdapter(images)
        // Jumps straight to the start index without animation; a missing index starts at 0.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }

    private class ImageHolder(val binding: ItemImagePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    private class ImageAdapter(private val images: List<String>) : RecyclerView.Adapter<ImageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            // The layout's root must be an AppCompatImageView, or this cast throws.
            val image = LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false) as AppCompatImageView
            // The same view serves as both the binding's root and its primaryImage.
            return ImageHolder(ItemImagePreviewBinding(image, image))
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            // Because the request targets the view, Glide replaces a recycled holder's earlier
            // load with this one instead of showing a stale image.
            Glide.with(holder.binding.primaryImage).load(File(images[position])).into(holder.binding.primaryImage)
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        /** Read by callers before starting this screen; it only makes sure the class is loaded. */
        @JvmField
        val stable = 0
    }
}
