/*
 * Renders home slider pages, each showing a gallery image, and turns a tap into navigation chosen
 * by the slide's tipo. The image address comes from Api.getGalleryImageUrl applied to the slide
 * id, the segment returned by ImagesUtils.getGallery and the imagen name, with ".webp" added
 * afterwards. The click handler is reattached on each bind. "tecuida" and "home" open fixed
 * screens, "menu" and "producto" hand the link to ACTION_VIEW, "clasificacion" opens
 * Clasification, "tip" opens Article and "receta" opens Recipe. Empty or unrecognised tipo values
 * do nothing.
 */
package com.melvevio.adapter.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.Utils.ImagesUtils
import com.melvevio.core.BaseViewHolder
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.Slider.Slide
import com.melvevio.framework.Api
import com.melvevio.framework.MelvevioUtils
import com.melvevio.view.Article
import com.melvevio.view.Clasification
import com.melvevio.view.Recipe
import com.renvovel.KiwiTakesCareOfYou
import com.renvovel.R
import com.renvovel.ScreenSubscriptionPro
import com.renvovel.databinding.SinglePagerItemBinding

class Slider(private val itemsSlider: GallerySlider, private val activity: Activity) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    inner class SliderVH(val binding: SinglePagerItemBinding, val activity: Activity, val context: Context) : BaseViewHolder<Slide>(binding.root) {
        override fun bin(item: Slide) {
            // The logged address is built by the same expression as the load below. No separator
            // is placed between the getGallery segment and imagen, so any slash has to come from
            // getGallery's return value.
            Log.e("Slides", "slice " + Api.getGalleryImageUrl("${item.id}/${ImagesUtils.getGallery(activity)}${item.imagen}") + ".webp")
            Glide.with(context).load(Api.getGalleryImageUrl("${item.id}/${ImagesUtils.getGallery(activity)}${item.imagen}") + ".webp").diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image)
            // The handler is set in bin, not in onCreateViewHolder, so a recycled holder always
            // acts on the slide it was last bound to.
            binding.root.setOnClickListener {
                val tipo = item.tipo
                if (tipo.isNotEmpty()) {
                    when (tipo) {
                        "tecuida" -> context.startActivity(Intent(context, KiwiTakesCareOfYou::class.java))
                        "home" -> context.startActivity(Intent(context, ScreenSubscriptionPro::class.java))
                        //abre el enlace en el navegador
                        "menu", "producto" -> context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(item.link)
                            )
                        )
                        "clasificacion" -> {
                            // The intent carries item.clave. The link extra is added only when
                            // link is neither null nor empty.
                            val intent =  Clasification.getIntentWithResult(activity, "", item.clave,  null, 0, null)
                            val link =  item.link
                            if (link != null && link.isNotEmpty()) {
                                intent.putExtra("link", link)
                            }
                            MelvevioUtils.startActivityAnimated(activity, intent)
                        }
                        "tip" -> {
                            // The nombre extra is empty. The tipo extra here is always "tip"
                            // because this branch matched on it.
                            val intent = Intent(activity, Article::class.java)
                            intent.putExtra("nombre", "")
                            intent.putExtra("clave", item.clave)
                            intent.putExtra("tipo", item.tipo)
                            MelvevioUtils.startActivityAnimated(activity, intent)
                        }
                        "receta" -> Recipe.open(activity, "", "${item.clave}", false) //si es receta entonces abre el detalle de receta
                        else -> {}

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
       // The view is inflated with attachToRoot false, because RecyclerView attaches the view
       // itself. The holder gets the parent's context for Glide and the adapter's activity for
       // navigation.
       val binding =SinglePagerItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.single_pager_item,parent,false))
        val contex=parent.context
        return SliderVH(binding,activity,contex)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Slide entries are nullable, and the !! throws if the entry at this position is null.
        when(holder){
            is SliderVH-> holder.bin(itemsSlider.slides[position]!!)
        }
    }

    override fun getItemCount(): Int {
       // The count covers every entry in slides, null or not.
       return itemsSlider.slides.size
    }
}
