// Stand-in for the maker's com.ly.tool library (not served by any registry): request bodies.
package com.ly.tool.net.common.dto

class AddFreeUseCountDto(val function: String)

class AddFeedbackDto(val content: String)
