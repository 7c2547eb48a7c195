// Stand-in for the maker's com.ly.tool library (not served by any registry): posted after a payment
// (the billing stand-in never posts it).
package com.ly.tool.net.eventbus

class PaySucceedEventBus
