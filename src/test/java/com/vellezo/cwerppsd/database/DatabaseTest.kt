/*
 * Checks the app database under Robolectric: paging chat history by skip and take up to a fixed
 * last id, moving chat rows to a new key, the order of collected templates, and the rows a new
 * database holds. Each test reaches the database through DatabaseSingle, which setUp initialises
 * with the test Application before each test.
 */
package com.vellezo.cwerppsd.database

import com.vellezo.cwerppsd.database.entity.ChatInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * A getter, so every use reads the instance that setUp initialised rather than one captured
     * when the test object was built.
     */
    private val db get() = DatabaseSingle.instance.db

    @Before
    fun setUp() {
        DatabaseSingle.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun historyPagesFollowChatScreenSkipAndTake() = runBlocking {
        val dao = db.chatInfoDao()
        for (i in 1..25) dao.insert(ChatInfo("r", 1, i.toLong(), "", "m$i", false))
        // A row of another type, which neither the count nor the pages may include.
        dao.insert(ChatInfo("other", 1, 99, "", "x", false))
        val count = dao.getTypeCount("r")
        val lastId = dao.getTypeLast("r")[0].id
        // Inserted after count and lastId were taken, so the pages below must leave it out even
        // though it is the newest "r" row.
        dao.insert(ChatInfo("r", 1, 100, "", "after", false))
        // ChatAiActivity.getHistoryData: skip = count - page * 10, take shrinks when skip < 0.
        val pages = (1..3).map { page ->
            val skip = count - page * 10
            // With count 25: page 1 skips 15 and takes 10 (m16 to m25), and page 2 skips 5 (m6 to
            // m15). Page 3 gets skip -5 and take 5, which the assertions expect to yield m1 to m5.
            dao.getInfoInTypePage("r", lastId, if (skip < 0) 10 + skip else 10, skip).map { it.content }
        }
        assertEquals((16..25).map { "m$it" }, pages[0])
        assertEquals((6..15).map { "m$it" }, pages[1])
        assertEquals((1..5).map { "m$it" }, pages[2])
        // Rows past lastId (here row 10's id) are never read.
        assertEquals((6..10).map { "m$it" }, dao.getInfoInTypePage("r", lastId - 15, 10, 5).map { it.content })
        assertEquals("after", dao.getTypeLast("r")[0].content)
    }

    @Test
    fun renameMovesChatRowsAndCollectListIsNewestFirst() = runBlocking {
        val chat = db.chatInfoDao()
        chat.insert(ChatInfo("old", 1, 1, "", "a", false))
        chat.insert(ChatInfo("old", 0, 2, "", "b", false))
        // New key first, old key second, as the counts that follow show.
        chat.updateChatInfoKey("new", "old")
        assertEquals(0, chat.getTypeCount("old"))
        assertEquals(2, chat.getTypeCount("new"))

        val dao = db.creationListInfoDao()
        val all = dao.getAll()
        all[0].apply { isCollect = true; collectTime = 10 }
        all[1].apply { isCollect = true; collectTime = 30 }
        all[2].apply { isCollect = false; collectTime = 50 }
        // Updates only the first three rows, so it relies on the built-in templates giving at
        // least three.
        dao.update(all.take(3))
        // Only collected rows come back, ordered by collectTime descending: 30 before 10, with
        // all[2] left out even though its time of 50 is the highest.
        assertEquals(listOf(all[1].id, all[0].id), dao.getCollectList().map { it.id })
    }

    @Test
    fun freshDatabaseHoldsBuiltInRolesAndTemplates() = runBlocking {
        val roles = db.chatListInfoDao().getAll()
        val names = listOf("吴启梦", "林层染", "顾欣妍", "夏若初", "毕加索", "施德明", "梵高", "李穆瑶")
        // Comparing lists also checks that the built-in roles come back in this order.
        assertEquals(names, roles.map { it.title })
        val res = RuntimeEnvironment.getApplication().resources
        val pkg = RuntimeEnvironment.getApplication().packageName
        // getIdentifier gives 0 when no drawable has that name, so this checks that the image
        // names stored in the rows resolve.
        fun exists(name: String) = res.getIdentifier(name, "drawable", pkg) != 0
        assertTrue(roles.all { it.type == 1 && it.isSystem && it.info.isNotEmpty() && exists(it.image) && exists(it.chatImage) })

        val templates = db.creationListInfoDao().getAll()
        assertTrue(templates.any { it.types == "文章写作" } && templates.all { exists(it.image) })
        val items = templates.flatMap { it.content }
        assertEquals((1..5).toSet(), items.map { it.itemType }.toSet())
        assertTrue(items.filter { it.itemType == 1 }.all { it.title.split("，").size == 2 })
        assertTrue(items.any { it.itemType == 3 && it.title.contains("字数") })
        val star = templates.single { it.title == "星座运势" }
        assertEquals("生活娱乐", star.types)
        assertEquals(12, star.content[0].data!!.size)
        // Each entry has three parts split by "，", and its first part names a drawable that also
        // exists with the suffix "_1".
        assertTrue(star.content[0].data!!.all { it.split("，").size == 3 && exists(it.split("，")[0]) && exists(it.split("，")[0] + "_1") })
        assertEquals(4, star.content[1].itemType)
    }
}
