/*
 * Binds an optional AccountBannerModel to the banner views: icon and description are shown only
 * when a model is given and asks to be shown, otherwise the banner is GONE and takes no space.
 */
package ch.admin.viam.vaccess.base

import android.view.View
import ch.admin.viam.vaccess.databinding.AccountBannerBinding

fun AccountBannerBinding.setUpAccountBanner(accountBannerModel: AccountBannerModel?) {
    if (accountBannerModel != null && accountBannerModel.showAccountBanner()) {
        accountIconImageView.setImageResource(accountBannerModel.icon())
        accountNameTextView.text = accountBannerModel.description()
        accountBanner.visibility = View.VISIBLE
    } else {
        accountBanner.visibility = View.GONE
    }
}
