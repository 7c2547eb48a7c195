// Stand-in for the maker's com.ly.tool library (not served by any registry): posted after a login.
package com.ly.tool.bean

class LoginSucceedEvent
