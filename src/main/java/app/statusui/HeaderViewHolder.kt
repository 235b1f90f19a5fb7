package app.statusui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBaseBinding

/** A date header row of the saved-statuses list (StatusAdapter view type 2). */
class HeaderViewHolder(val binding: TitleBaseBinding) : RecyclerView.ViewHolder(binding.root)
