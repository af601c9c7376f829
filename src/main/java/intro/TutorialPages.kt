/*
 * TutorialPage inflates fragment_tutorial and, once the view exists, binds it and puts its
 * drawable into ivTip. The four subclasses only choose which picture.
 */
package intro

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.TipBinding
import com.calsanor.ms.office.document.R

/** A tutorial page: one picture (layout fragment_tutorial). */
open class TutorialPage(@DrawableRes private val image: Int) : Fragment(R.layout.fragment_tutorial) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When bind gives null, the safe calls skip the image, and the page shows the layout
        // without a picture.
        DataBindingUtil.bind<TipBinding>(view)?.ivTip?.setImageResource(image)
    }
}

class TutorialPageOne : TutorialPage(R.drawable.img_tutorial_1)

class TutorialPageTwo : TutorialPage(R.drawable.img_tutorial_2)

class TutorialPageThree : TutorialPage(R.drawable.img_tutorial_3)

class TutorialPageFour : TutorialPage(R.drawable.img_tutorial_4)
