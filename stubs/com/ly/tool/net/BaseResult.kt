// Stand-in for the maker's com.ly.tool library (not served by any registry): a server answer.
package com.ly.tool.net

class BaseResult(val code: Int, val msg: String) {
    fun success() = code == 200
}
