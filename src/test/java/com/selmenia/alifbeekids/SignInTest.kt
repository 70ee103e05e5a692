/*
 * Holds the Login-screen steps that the Google and QR sign-in tests share in SignInRun, and runs
 * them in three test classes. Login is reached by marking onboarding seen, launching the app and
 * tapping Login. The QR path first registers an account, grants the camera permission and places a
 * rendered QR picture in ProcessCameraProvider.picture for the camera to see; noCamera clears that
 * picture after each test. whileTheCameraLooks then moves the device clock forward until the
 * result appears. The Google path answers the activity that the app started for a result with a
 * prepared account.
 */
package com.selmenia.alifbeekids

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.GraphicsMode

/** Signing in from the Login screen: the steps the Google and QR tests share. */
abstract class SignInRun {
    @get:Rule val rule = createEmptyComposeRule()
    protected val run = AppRun(rule)

    @After
    fun noCamera() {
        // Cleared after every test, so a picture set by one QR test is never what the camera sees
        // in the next one.
        ProcessCameraProvider.picture = null
    }

    protected fun toLogin() {
        // Marking onboarding seen first makes the launch land on the register screen rather than
        // on the onboarding pages.
        runBlocking { run.dataStore.setOnBoardingSeen() }
        run.launch().waitFor(run.string(R.string.register_now)).tap(run.string(R.string.login))
        run.waitFor(run.string(R.string.login_with_qr_code))
    }

    private fun qrPicture(code: String): File {
        // This is a 300 by 300 module matrix in which matrix[x, y] is true for a set module; the
        // loop below paints set modules dark and all others white.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val picture = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) picture.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -0x1)
        // The picture is written as a PNG to a temp file that is removed when the JVM exits, and
        // the caller hands that file to the camera.
        return File.createTempFile("qr-code", ".png").apply {
            deleteOnExit()
            outputStream().use { picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The analyzer takes a frame a second by the device's clock: the clock goes on while the camera looks. */
    protected fun whileTheCameraLooks(text: String): AppRun {
        // Each poll moves the system clock 300 ms and sleeps 100 ms of real time, so the
        // once-a-second analyzer gets a new frame every few polls. Polling stops once the expected
        // text shows or once the QR login text is gone, meaning the screen has changed.
        rule.waitUntil(30_000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(300))
            Thread.sleep(100)
            run.texts().let { text in it || run.string(R.string.login_with_qr_code) !in it }
        }
        // The loop can also end on some other screen, so the expected text is still awaited here.
        return run.waitFor(text)
    }

    /**
     * code maps the registered email to the QR content. The picture is set before the Login screen
     * opens, so it is in place when the QR screen starts its camera.
     */
    protected fun qrSignIn(code: (String) -> String) {
        AppRun.server.addAccount("qr@example.com", "secret1")
        // The camera permission is granted before the QR button is tapped below.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        ProcessCameraProvider.picture = qrPicture(code("qr@example.com"))
        toLogin()
        run.tap(run.string(R.string.login_with_qr_code))
    }
}

/** Signing in with Google (through Firebase), and a QR code the server does not know. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // a run that ends on the syllabus stalls the next one's splash (see the report)
class SignInTest : SignInRun() {
    @Test
    fun googleSignInOfAKnownAccountArrivesAtTheSyllabus() {
        AppRun.server.addSocialAccount("google", "google-id-token-1")
        toLogin()
        run.tap(run.string(R.string.continue_with_google))
        // Google's sign-in activity answers with the account
        GoogleSignIn.nextAccount = GoogleSignInAccount("google-id-token-1", "parent@gmail.example")
        run.scenario.onActivity {
            val shadow = shadowOf(it)
            // The activity that the app started for a result is answered with RESULT_OK and an
            // empty Intent; the account itself comes from nextAccount.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        }
        run.waitFor("Omar").show("google-signin")
        // Beyond the child's name on screen, the DataStore must also record the user as logged in.
        assertTrue(runBlocking { run.dataStore.userData.first().loggedIn })
    }

    @Test
    fun aQrCodeTheServerDoesNotKnowShowsTheError() {
        // The lambda ignores the email, so the picture holds a code the server never issued.
        qrSignIn { "no-such-code" }
        whileTheCameraLooks(run.string(R.string.user_not_found)).show("qr-unknown")
    }
}

/** A QR code the server made signs its account in; in a class (a JVM) of its own, as no test may follow it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class QrSignInTest : SignInRun() {
    @Test
    fun aPictureOfAValidQrCodeSignsIn() {
        // Here the server issues the code for the account that qrSignIn registered.
        qrSignIn { AppRun.server.qrCodeFor(it) }
        whileTheCameraLooks("Sara").show("qr-valid")
        val login = runBlocking { run.dataStore.userData.first() }
        // Comparing pairs checks the logged-in flag and the email in one assertion, and a failure
        // shows both values.
        assertEquals(true to "qr@example.com", login.loggedIn to login.email)
    }
}
