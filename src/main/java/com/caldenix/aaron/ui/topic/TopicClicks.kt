package com.caldenix.aaron.ui.topic

import com.caldenix.aaron.adapter.base.CommonBindAdapter10
import com.caldenix.aaron.adapter.base.CommonBindAdapter11
import com.caldenix.aaron.adapter.base.CommonBindAdapter9

/**
 * The row clicks TopicAty names: the same clicks the elegant rows use (user row, video cover, row).
 */
typealias UserLayoutClick = CommonBindAdapter9
typealias CoverClick = CommonBindAdapter10
typealias ItemClick = CommonBindAdapter11
