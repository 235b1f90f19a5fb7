/*
 * Holds a country's name code, phone dialing code and display name together as one data record.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.model

import androidx.annotation.Keep

@Keep
data class CountryCodeModel(var countryNameCode:String,var countryPhoneCode:String,var countryName:String)
