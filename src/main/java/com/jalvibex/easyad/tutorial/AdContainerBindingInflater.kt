/*
 * Exposes the generated AdContainerBinding inflate call through an object, forwarding the
 * inflater, optional parent and attach flag unchanged.
 */
package com.jalvibex.easyad.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvibex.easyad.databinding.AdContainerBinding

// ViewBinding'in statik inflate metodunu saran nesne.

object AdContainerBindingInflater {

    fun inflate(

        inflater: LayoutInflater,

        parent: ViewGroup?,

        attachToParent: Boolean

    ): AdContainerBinding = AdContainerBinding.inflate(

        inflater,

        parent,

        attachToParent

    )

}
