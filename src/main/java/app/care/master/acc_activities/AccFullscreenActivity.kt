package app.care.master.acc_activities

/**
 * The main screen without the status bar (the manifest gives it AppTheme.FullScreen). The launcher
 * opens it instead of AccMainActivity when the app may show full-screen intents.
 */
class AccFullscreenActivity : AccMainActivity()
