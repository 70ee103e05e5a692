// A stand-in for the app's server (the one di/AppModule.kt points RetrofitClient at), for this machine's runs and
// tests only; it is not part of the app. It answers every endpoint of datamodule/retrofit/ApiService.kt from what it
// is sent and what it holds in memory (accounts, tokens, children, progress, report contacts, coupons, payments),
// serves the initial params, syllabus, packages and coupons of stubs/server/data.json, the files of
// stubs/server/files and the games of stubs/server/games, zipped the way utils/ActivityMethods.kt unzips them.
// Start: StandInServer().start() returns the base URL (the app reads it from the system property alifbee.baseUrl);
// from a shell: see main below and the README.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod

class StandInServer(
    private val dir: File = File(System.getProperty("alifbee.server.dir") ?: "stubs/server")
) {
    class Child(val id: Long, var name: String, var gender: String, var birthDate: String, var timeLimit: Long) {
        val inactiveCategories = mutableSetOf<Long>()
    }

    class Account(val id: Long, val email: String, var password: String?, val signInType: String, val socialToken: String?) {
        var language = "en"
        var withMusic = true
        var admin = false
        var premiumUntil = 0L
        var productId = ""
        var period = 1
        var unit = ""
        val children = mutableListOf<Child>()
        var reportType: String? = null
        var reportEmail: String? = null
        var phone: String? = null
        var phoneVerified = false
        var verificationCode: String? = null
        val usedCoupons = mutableSetOf<String>()
        var voucherDiscount: String? = null
        var voucherUntil = 0L
    }

    class Progress(val childId: Long, val subCatActId: Long, val elapsed: Long, val finished: Boolean, val at: Long)

    class Transaction(val id: Long, var account: Account, val productId: String) {
        var status = "initialized"
        var purchaseToken: String? = null
        var until = 0L
    }

    private val gson = Gson()
    private var http: HttpServer? = null
    private lateinit var data: JsonObject
    lateinit var baseUrl: String
        private set

    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Account>()
    private val qrCodes = mutableMapOf<String, Account>()
    private val progress = mutableListOf<Progress>()
    private val transactions = mutableListOf<Transaction>()
    private var lastId = 100L
    private val requests = mutableListOf<String>()

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:41234/". */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        data = JsonParser.parseString(File(dir, "data.json").readText().replace("{{base}}", baseUrl)).asJsonObject
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    // ---- calls for tests: what the app itself can't do ----

    /** An e-mail account with one child, as signup would make it. */
    @Synchronized
    fun addAccount(email: String, password: String, childName: String = "Sara"): Account =
        newAccount(email, password, "email", null).also { newChild(it, childName, "f", "2019-05", 0) }

    /** A Google or Facebook account known by the token the app will send. */
    @Synchronized
    fun addSocialAccount(provider: String, token: String, childName: String = "Omar"): Account =
        newAccount("", null, provider, token).also { newChild(it, childName, "m", "2018-03", 0) }

    /** A QR code that signs the account in once (as shown on the parents' web page). */
    @Synchronized
    fun qrCodeFor(email: String): String = UUID.randomUUID().toString().also { qrCodes[it] = account(email) }

    /** The code that was sent to the WhatsApp number last given. */
    @Synchronized
    fun verificationCode(email: String): String? = account(email).verificationCode

    @Synchronized
    fun setPremium(email: String, premium: Boolean) {
        account(email).premiumUntil = if (premium) System.currentTimeMillis() + 30L * DAY else 0L
    }

    /** A token for the account, as a sign-in would give (for a test's signed-in install). */
    @Synchronized
    fun tokenFor(email: String): String = signedIn(account(email)).getAsJsonObject("body").str("token")!!

    @Synchronized
    fun setAdmin(email: String, admin: Boolean) {
        account(email).admin = admin
    }

    /** The versions the initial params give the Android app (data.json's android_platform), as a new release would set them. */
    @Synchronized
    fun setAndroidVersions(minVersion: String, appVersion: String) {
        data.getAsJsonObject("initial").getAsJsonObject("android_platform").apply {
            addProperty("min_version", minVersion)
            addProperty("app_version", appVersion)
        }
    }

    /** The sub-category activities the account's children finished, as set_progress recorded them. */
    @Synchronized
    fun finished(email: String): List<Long> =
        account(email).children.flatMap { child -> progress.filter { it.childId == child.id && it.finished }.map { it.subCatActId } }

    /** The first child's daily limit (minutes) and the seconds it already played today, as set_progress records them. */
    @Synchronized
    fun setTimeToday(email: String, limitMinutes: Long, spentSec: Long) {
        val child = account(email).children.first().apply { timeLimit = limitMinutes }
        progress.add(Progress(child.id, activities().first().long("id")!!, spentSec, false, System.currentTimeMillis()))
    }

    /** The ids of the account's payments in a [status]: "confirmed", or "failed" (cancelled or failed in the store). */
    @Synchronized
    fun payments(email: String, status: String): List<Long> = transactions.filter { it.account === account(email) && it.status == status }.map { it.id }

    /** The requests served so far ("GET games/tracing.zip", ...). */
    @Synchronized
    fun requests(): List<String> = requests.toList()

    /** The account with this e-mail, or the one signed up with this Google/Facebook token. */
    @Synchronized
    fun findAccount(emailOrToken: String): Account? =
        accounts.find { it.email.isNotEmpty() && it.email.equals(emailOrToken, ignoreCase = true) || it.socialToken == emailOrToken }

    private fun account(email: String) = accounts.first { it.email.equals(email, ignoreCase = true) }

    // ---- HTTP ----

    @Synchronized
    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.removePrefix("/")
            val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val call = "${ex.requestMethod} $path"
            requests.add(call)
            when {
                path.startsWith("files/") -> sendFile(ex, File(dir, "files/" + safeName(path.removePrefix("files/"))))
                path.startsWith("games/") -> sendFile(ex, gameZip(safeName(path.removePrefix("games/"))))
                else -> {
                    publicCall(call, body, query)?.let { return send(ex, 200, it) }
                    val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Token").trim()
                    val account = tokens[token] ?: return send(ex, 401, fail("unauthorized"))
                    send(ex, 200, call(account, token, call, body, query) ?: throw NoSuchElementException(path))
                }
            }
        } catch (e: NoSuchElementException) {
            send(ex, 404, fail("not_found"))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, fail("internal_server_error"))
        } finally {
            ex.close()
        }
    }

    private fun safeName(name: String) = name.also { require("/" !in it && ".." !in it && it.isNotEmpty()) }

    private fun send(ex: HttpExchange, code: Int, json: JsonObject) {
        val bytes = gson.toJson(json).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun sendFile(ex: HttpExchange, file: File) {
        if (!file.isFile) throw NoSuchElementException(file.name)
        ex.responseHeaders.add("Content-Type", Files.probeContentType(file.toPath()) ?: "application/octet-stream")
        ex.sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(ex.responseBody) }
    }

    /**
     * Zips games/<name without extension>/ (its index.html at the root) with the password utils/ActivityMethods.kt
     * extracts with: its prefix followed by the archive's name without the extension.
     */
    private fun gameZip(fileName: String): File {
        val name = fileName.substringBeforeLast(".")
        val folder = File(dir, "games/$name")
        if (!folder.isDirectory) throw NoSuchElementException(fileName)
        val out = File(Files.createTempDirectory("stand-in-games").toFile(), "$name.zip")
        val params = ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
            isIncludeRootFolder = false
        }
        ZipFile(out, (ZIP_PASSWORD_PREFIX + name).toCharArray()).use { it.addFolder(folder, params) }
        out.deleteOnExit()
        out.parentFile.deleteOnExit()
        return out
    }

    private fun ok(body: Any?) = JsonObject().apply {
        addProperty("success", true)
        add("body", gson.toJsonTree(body))
    }

    private fun fail(key: String) = JsonObject().apply {
        addProperty("success", false)
        addProperty("error", key)
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.long(key: String): Long? = get(key)?.takeUnless { it.isJsonNull }?.asLong

    private fun nextId() = ++lastId

    // ---- calls that need no token ----

    private fun publicCall(call: String, body: JsonObject, query: Map<String, String>): JsonObject? = when (call) {
        "GET api/v2/general/initial" -> ok(data["initial"])
        "POST api/v3/auth/login" -> {
            val account = accounts.find { it.password != null && it.email.equals(body.str("email"), ignoreCase = true) }
            when {
                account == null -> fail("user_not_found")
                account.password != body.str("password") -> fail("wrong_password")
                else -> signedIn(account)
            }
        }
        "POST api/v3/auth/signup" -> {
            val email = body.str("email").orEmpty().trim()
            if (accounts.any { it.email.equals(email, ignoreCase = true) }) fail("email_already_registered")
            else signedUp(newAccount(email, body.str("password"), "email", null), body)
        }
        "POST api/v3/auth/social_login" -> social(body) { account ->
            if (account == null) fail("user_not_found") else signedIn(account)
        }
        "POST api/v3/auth/social_signup" -> social(body) { account ->
            if (account != null) fail("email_already_registered")
            else signedUp(newAccount("", null, body.str("provider")!!.lowercase(), body.str("token")), body)
        }
        "GET api/v2/auth/check_email_existence" ->
            ok(obj("exists" to accounts.any { it.email.isNotEmpty() && it.email.equals(query["email"], ignoreCase = true) }))
        "POST api/v2/auth/forgot_password" ->
            if (accounts.any { it.password != null && it.email.equals(body.str("email"), ignoreCase = true) }) ok(obj("success" to true))
            else fail("user_not_found")
        "POST api/v2/auth/qr_signin" -> qrCodes.remove(body.str("code"))?.let { signedIn(it) } ?: fail("user_not_found")
        else -> null
    }

    private fun social(body: JsonObject, then: (Account?) -> JsonObject): JsonObject {
        val provider = body.str("provider").orEmpty().lowercase()
        val token = body.str("token").orEmpty()
        if (provider !in listOf("google", "facebook") || token.isBlank()) return fail("social_service_error")
        return then(accounts.find { it.signInType == provider && it.socialToken == token })
    }

    private fun newAccount(email: String, password: String?, signInType: String, socialToken: String?) =
        Account(nextId(), email, password, signInType, socialToken).also { accounts.add(it) }

    private fun newChild(account: Account, name: String, gender: String, birthDate: String, timeLimit: Long) =
        Child(nextId(), name, gender, birthDate, timeLimit).also { account.children.add(it) }

    private fun signedUp(account: Account, body: JsonObject): JsonObject {
        (body.str("locale") ?: body.str("language"))?.let { account.language = it }
        body.get("withMusic")?.let { account.withMusic = it.asBoolean }
        body.getAsJsonObject("child")?.let { newChild(account, it.str("name").orEmpty(), it.str("gender") ?: "m", it.str("birthDate") ?: "2010-01", it.long("timeLimit") ?: 0) }
        return signedIn(account)
    }

    private fun signedIn(account: Account): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account
        return ok(obj("token" to token, "user" to obj("id" to account.id, "email" to account.email)))
    }

    // ---- calls that need a token ----

    private fun call(account: Account, token: String, call: String, body: JsonObject, query: Map<String, String>): JsonObject? =
        when (call) {
            "POST api/v2/auth/logout" -> {
                tokens.remove(token)
                ok(obj("loggedOut" to true))
            }
            "POST api/v2/auth/check_password" -> ok(obj("correct" to (account.password == body.str("password"))))
            "PUT api/v2/auth/change_password" ->
                if (account.password != body.str("oldPassword")) fail("wrong_password")
                else {
                    account.password = body.str("newPassword")
                    ok(obj("changed" to true))
                }
            "POST api/v2/users/resend_verification_code" -> {
                account.phone = body.str("phone") ?: account.phone
                account.phoneVerified = false
                account.verificationCode = (1000..9999).random().toString()
                ok(obj("resend" to true))
            }
            "POST api/v2/users/report_contact_option" -> {
                account.reportType = if (body.has("email")) "email" else if (body.has("phone")) "phone" else "no_receive"
                account.reportEmail = body.str("email")
                account.phone = body.str("phone")
                account.phoneVerified = false
                // the code goes to the WhatsApp number; verificationCode(email) reads it for tests
                account.verificationCode = account.phone?.let { (1000..9999).random().toString() }
                ok(obj("added" to true))
            }
            "POST api/v2/users/verify_phone" ->
                if (account.verificationCode == null || account.verificationCode != body.str("code")) fail("wrong_verification_code")
                else {
                    account.phoneVerified = true
                    account.verificationCode = null
                    ok(obj("verified" to true))
                }
            "POST api/v2/users/update_user_profile" -> {
                body.str("language")?.let { account.language = it }
                body.get("withMusic")?.let { account.withMusic = it.asBoolean }
                ok(obj("updated" to true))
            }
            "GET api/v2/users/get_user_meta" -> ok(userMeta(account))
            "POST api/v2/users/batch_data" -> ok(obj("sessionId" to nextId()))
            "POST api/v3/users/add_child" -> {
                val child = newChild(account, body.str("name").orEmpty(), body.str("gender") ?: "m", body.str("birthDate") ?: "2010-01", body.long("timeLimit") ?: 0)
                ok(obj("id" to child.id))
            }
            "POST api/v3/users/update_child" -> childOf(account, body.long("id"))?.let { child ->
                body.str("name")?.let { child.name = it }
                body.str("gender")?.let { child.gender = it }
                body.str("birthDate")?.let { child.birthDate = it }
                body.long("timeLimit")?.let { child.timeLimit = it }
                ok(obj("updated" to true))
            } ?: fail("child_not_found")
            "DELETE api/v3/users/delete_child" -> childOf(account, body.long("id"))?.let {
                account.children.remove(it)
                ok(obj("deleted" to true))
            } ?: fail("child_not_found")
            "POST api/v2/users/update_child_syllabus" -> childOf(account, body.long("id"))?.let { child ->
                body.getAsJsonArray("curriculum").map { it.asJsonObject }.forEach {
                    val id = it.long("categoryId")!!
                    if (it["active"].asBoolean) child.inactiveCategories.remove(id) else child.inactiveCategories.add(id)
                }
                ok(obj("changed" to true))
            } ?: fail("child_not_found")
            "GET api/v4/users/get_parent_children" -> ok(account.children.map { childJson(it) })
            "GET api/v3/syllabus/get_activities_test" -> if (account.admin) ok(testActivities()) else fail("permission_denied")
            "POST api/v4/syllabus/set_progress" -> {
                val child = childOf(account, body.long("studentId"))
                val act = activities().find { it.long("id") == body.long("subCategoriesActivitiesId") }
                if (child == null) fail("child_not_found")
                else if (act == null) fail("activity_not_found")
                else {
                    progress.add(Progress(child.id, act.long("id")!!, body.long("elapsedTime") ?: 0, body["isGameFinished"]?.asBoolean == true, System.currentTimeMillis()))
                    ok(obj("inserted" to true))
                }
            }
            "GET api/v2/payment/packages" -> ok(packages(account))
            "POST api/v2/payment/payment_initialize" -> {
                val productId = body.str("productId")
                if (packageList().none { it.str("productId") == productId }) fail("package_not_found")
                else ok(obj("transactionId" to Transaction(nextId(), account, productId!!).also { transactions.add(it) }.id))
            }
            "POST api/v2/payment/payment_confirm" -> transactions.find { it.account === account && it.id == body.long("transactionId") }?.let { tx ->
                val order = body.getAsJsonObject("orderData")
                if (order == null) tx.status = "failed"
                else {
                    tx.status = "confirmed"
                    tx.purchaseToken = order.str("purchaseToken")
                    val pack = packageList().first { it.str("productId") == tx.productId }
                    tx.until = premiumUntil(maxOf(System.currentTimeMillis(), account.premiumUntil), pack)
                    premium(account, tx)
                }
                ok(obj("transactionId" to tx.id))
            } ?: fail("transaction_not_found")
            "POST api/v2/payment/payment_restore" -> transactions.find {
                it.status == "confirmed" && it.productId == body.str("productId") && it.purchaseToken != null && it.purchaseToken == body.str("token")
            }?.let { tx ->
                tx.account = account
                premium(account, tx)
                ok(obj("transactionId" to tx.id))
            } ?: fail("payment_not_found")
            "GET api/v2/payment/payment_status" -> ok(paymentStatus(account))
            "POST api/v3/payment/apply_coupon" -> applyCoupon(account, body.str("coupon").orEmpty().trim())
            else -> when (call.substringBeforeLast("/")) {
                "GET api/v3/syllabus/get_activity_url" -> activityUrl(account, call.substringAfterLast("/").toLong())
                "GET api/v4/syllabus/get_syllabus" -> childOf(account, call.substringAfterLast("/").toLongOrNull())?.let {
                    ok(syllabus(account, it, query["withMusic"]?.let { m -> m == "1" } ?: account.withMusic))
                } ?: fail("child_not_found")
                "GET api/v2/users/get_child_report" -> childOf(account, call.substringAfterLast("/").toLongOrNull())?.let { ok(childReport(it)) } ?: fail("child_not_found")
                else -> null
            }
        }

    private fun childOf(account: Account, id: Long?) = account.children.find { it.id == id }

    private fun isPremium(account: Account) = account.premiumUntil > System.currentTimeMillis()

    private fun userMeta(account: Account) = obj(
        "admin" to obj("full" to account.admin, "isAdmin" to account.admin),
        "language" to account.language,
        "signInType" to account.signInType,
        "offerPackage" to offer(account),
        "withMusic" to account.withMusic,
        "reportContactOption" to account.reportType?.let {
            obj("type" to it, "email" to account.reportEmail, "verified" to account.phoneVerified, "phoneNumber" to account.phone)
        },
    )

    private fun offer(account: Account): JsonObject? {
        val now = System.currentTimeMillis()
        if (account.voucherDiscount == null || account.voucherUntil <= now) return null
        return obj(
            "packageDiscount" to account.voucherDiscount,
            "offerExpireSec" to (account.voucherUntil - now) / 1000,
            "offerExpireTime" to account.voucherUntil / 1000,
        )
    }

    // ---- children, syllabus, progress ----

    private fun childJson(child: Child): JsonObject {
        val done = progress.filter { it.childId == child.id }
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return obj(
            "id" to child.id, "name" to child.name, "gender" to child.gender, "birthDate" to child.birthDate,
            "totalElapsedTime" to done.sumOf { it.elapsed },
            "timeLimit" to child.timeLimit,
            "dailyElapsedTime" to done.filter { it.at >= today }.sumOf { it.elapsed },
        )
    }

    private fun syllabusData() = data.getAsJsonObject("syllabus")

    private fun activities() = syllabusData().getAsJsonArray("subCategoriesActivities").map { it.asJsonObject }

    private fun subCategory(id: Long?) = syllabusData().getAsJsonArray("subCategories").map { it.asJsonObject }.first { it.long("id") == id }

    private fun category(id: Long?) = syllabusData().getAsJsonArray("categories").map { it.asJsonObject }.first { it.long("id") == id }

    private fun syllabus(account: Account, child: Child, withMusic: Boolean): JsonObject {
        val syllabus = syllabusData().deepCopy()
        syllabus.getAsJsonArray("categories").forEach {
            val category = it.asJsonObject
            category.addProperty("active", category.long("id") !in child.inactiveCategories)
        }
        syllabus.getAsJsonArray("subCategoriesActivities").forEach {
            val act = it.asJsonObject
            act.addProperty("finished", progress.any { p -> p.childId == child.id && p.subCatActId == act.long("id") && p.finished })
            if (isPremium(account)) act.addProperty("unlocked", true)
            if (!withMusic) act.addProperty("hasMusic", false)
        }
        return syllabus
    }

    private fun activityUrl(account: Account, activityId: Long): JsonObject {
        val act = activities().firstOrNull { it.long("activityId") == activityId } ?: return fail("activity_not_found")
        if (act["unlocked"]?.asBoolean != true && !isPremium(account)) return fail("activity_locked")
        return ok(obj("url" to baseUrl + "games/" + act.str("fileName")))
    }

    private fun testActivities() = activities().filter { it.str("type") == "other_html" }.map { act ->
        val subCategory = subCategory(act.long("subCategoryId"))
        val category = category(subCategory.long("categoryId"))
        obj(
            "activityId" to act.long("activityId"), "assetsVer" to act.long("version"), "collectionActivityId" to act.long("id"),
            "type" to act.str("type"), "fileName" to act.str("fileName"), "createdAt" to "2024-01-01", "updatedAt" to "2024-01-01",
            "path" to baseUrl + "games/" + act.str("fileName"), "iconName" to act.str("iconUrl")!!.substringAfterLast("/"),
            "iconPath" to act.str("iconUrl"), "collectionName" to subCategory.str("title"),
            "categoryOrder" to category.long("order"), "collectionOrder" to subCategory.long("order"),
            "activityOrder" to act.long("order"), "activityMeta" to act["activityMeta"],
        )
    }

    /** Totals of the child's progress: all of it, by kind, by category, and by day of this week (0 = Monday). */
    private fun childReport(child: Child): JsonObject {
        val done = progress.filter { it.childId == child.id }
        val byId = activities().associateBy { it.long("id") }
        val games = done.count { byId[it.subCatActId]?.str("type") == "other_html" }
        val interactive = if (done.isEmpty()) 0 else games * 100 / done.size
        val summary = done.groupBy { subCategory(byId[it.subCatActId]!!.long("subCategoryId")).long("categoryId") }.map { (categoryId, list) ->
            val category = category(categoryId)
            obj(
                "id" to categoryId, "order" to category.long("order"), "title" to category.str("title"),
                "thumbnail" to category.str("thumbnail"), "count" to list.map { it.subCatActId }.distinct().size,
                "elapsedTime" to list.sumOf { it.elapsed },
            )
        }
        val zone = ZoneId.systemDefault()
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toInstant().toEpochMilli()
        val week = JsonObject()
        done.filter { it.at >= monday }.groupBy { Date(it.at).toInstant().atZone(zone).dayOfWeek.value - 1 }
            .forEach { (day, list) -> week.addProperty(day.toString(), list.sumOf { it.elapsed }) }
        return obj(
            "activityStats" to obj("totalActivities" to done.map { it.subCatActId }.distinct().size, "learningTime" to done.sumOf { it.elapsed }),
            "chart" to obj("interactiveActivitiesPercentage" to interactive, "videosActivitiesPercentage" to if (done.isEmpty()) 0 else 100 - interactive),
            "activitySummary" to summary,
            "spendingTimes" to week,
        )
    }

    // ---- payment ----

    private fun packageList() = data.getAsJsonArray("packages").map { it.asJsonObject }

    private fun packages(account: Account): JsonObject {
        val offer = offer(account)
        val description = obj(
            "discountValue" to account.voucherDiscount?.takeIf { offer != null }?.trimEnd('%')?.toDoubleOrNull(),
            "packageDiscount" to offer?.str("packageDiscount"),
            "offerExpireSec" to offer?.long("offerExpireSec"),
            "offerExpireTime" to offer?.long("offerExpireTime"),
            "packageFeatures" to data["packageFeatures"],
        )
        val list = JsonArray()
        packageList().forEach { list.add(it.deepCopy().apply { add("description", description) }) }
        return obj("packages" to list, "description" to description, "offerId" to if (offer != null) 1 else 0)
    }

    private fun premiumUntil(from: Long, pack: JsonObject): Long {
        if (pack["isLifeTime"]?.asBoolean == true) return Long.MAX_VALUE
        val calendar = Calendar.getInstance().apply { timeInMillis = from }
        calendar.add(if (pack.str("periodUnit") == "year") Calendar.YEAR else Calendar.MONTH, pack.long("period")?.toInt() ?: 1)
        return calendar.timeInMillis
    }

    private fun premium(account: Account, tx: Transaction) {
        val pack = packageList().first { it.str("productId") == tx.productId }
        account.premiumUntil = maxOf(account.premiumUntil, tx.until)
        account.productId = tx.productId
        account.period = pack.long("period")?.toInt() ?: 1
        account.unit = pack.str("periodUnit").orEmpty()
    }

    private fun paymentStatus(account: Account) = obj(
        "status" to if (isPremium(account)) "premium" else "expired",
        "expiryDate" to account.premiumUntil.takeIf { it in 1 until Long.MAX_VALUE }?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date(it)) },
        "classChildLimit" to data.getAsJsonObject("initial")["max_children"],
        "period" to account.period,
        "unit" to account.unit,
        "productId" to account.productId,
    )

    /** An unknown or already used code is not added; "coupon" adds its months of premium, "voucher" a week's discount offer. */
    private fun applyCoupon(account: Account, code: String): JsonObject {
        val coupon = data.getAsJsonArray("coupons").map { it.asJsonObject }.find { it.str("code").equals(code, ignoreCase = true) }
        if (coupon == null || !account.usedCoupons.add(coupon.str("code")!!)) return ok(obj("added" to false))
        val now = System.currentTimeMillis()
        if (coupon.str("type") == "coupon") {
            val calendar = Calendar.getInstance().apply { timeInMillis = maxOf(now, account.premiumUntil) }
            calendar.add(Calendar.MONTH, coupon.long("months")!!.toInt())
            account.premiumUntil = calendar.timeInMillis
            account.productId = "coupon"
            account.period = coupon.long("months")!!.toInt()
            account.unit = "month"
        } else {
            account.voucherDiscount = coupon.str("discount")
            account.voucherUntil = now + 7 * DAY
        }
        return ok(obj("added" to true, "type" to coupon.str("type")))
    }

    companion object {
        private const val DAY = 24L * 60 * 60 * 1000

        /** The prefix utils/ActivityMethods.kt puts before an archive's name to make its password. */
        const val ZIP_PASSWORD_PREFIX = "ZIP_PASSWORD_PREFIX_PLACEHOLDER"

        /** Runs the stand-in until the process is stopped; prints the base URL the app should use. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = StandInServer().start()
            println("Stand-in server at $url (run the app with -Dalifbee.baseUrl=$url)")
            Thread.currentThread().join()
        }
    }
}
