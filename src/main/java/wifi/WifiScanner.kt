/*
 * Reads the system Wi-Fi scan results, turns them into a list of WifiListItem entries, and builds
 * details for the network the device is connected to. scanNetworks returns an empty list unless
 * all four permissions are granted. It marks the scan result whose SSID and BSSID match the
 * current connection, drops other access points with that SSID, and sorts the list strongest
 * signal first. findConnectedNetwork takes that list, picks the marked entry, and fills
 * WifiNetworkInfo from its scan result plus live connection and DHCP data. Every call shares one
 * WifiManager, fetched lazily from the application context.
 */
package wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import logging.AppLog

class WifiScanner(private val context: Context) {
    private val wifiManagerLazy = lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    private val wifiManager get() = wifiManagerLazy.value

    @SuppressLint("MissingPermission")
    fun scanNetworks(): List<WifiListItem> {
        if (!hasPermissions()) {
            return emptyList()
        }

        val res = wifiManager.scanResults
        // Stays null when nothing matches the current connection; the second filter then removes
        // nothing, and no item is marked connected.
        val result = res.find { isConnectedTo(it.SSID, it.BSSID) }
        return res
            .filter { it.SSID.isNotEmpty() }
            // keep only the connected access point among those sharing its SSID
            .filter { !(it.SSID == result?.SSID && it.BSSID != result?.BSSID) }
            .map {
                val security = securityOf(it)
                WifiListItem(it, it.SSID,  security, it == result)
            }
            .apply { AppLog.tag("pcc_network").log("networks ${map { it.name + " " + it.isConnected }}") }
            .sortedWith(LevelComparator())
    }

    fun findConnectedNetwork(networkList: List<WifiListItem>): WifiNetworkInfo? {
        // Returns null for an empty list or when no item is marked connected.
        val network = networkList.find { it.isConnected }?.scanResult ?: return null

        return WifiNetworkInfo(
            network.SSID,
            securityOf(network) == EncryptionSafety.DANGEROUS,
            securityName(network.capabilities),
            securityOf(network),
            ipAddress(),
            gatewayAddress(),
            signalPercent(network.level),
            linkSpeed(),
        )
    }

    fun isConnected(): Boolean {
        val info = wifiManager.connectionInfo
        AppLog.tag("pcc_network").log("is wi fi enable ${wifiManager.isWifiEnabled} && ${info.networkId}")
        // -1 means not attached to any network
        return wifiManager.isWifiEnabled && info.networkId != -1
    }

    fun hasPermissions(): Boolean {
        val permissions = listOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE,
        )

        // If any one of the four permissions is denied, scanNetworks returns an empty list.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    private fun isConnectedTo(ssid: String, bssid: String): Boolean {
        val wifiInfo = wifiManager.connectionInfo
        AppLog.tag("pcc_network").log("is wi fi ssid: $ssid && ${wifiInfo.ssid} and bssid: $bssid && ${wifiInfo.bssid}")
        // The connection reports its SSID wrapped in quotes, while scan results do not, so the
        // quotes are removed before comparing.
        val connectedSsidUnquoted = wifiInfo.ssid.replace("\"", "")
        return ssid == connectedSsidUnquoted && bssid == wifiInfo.bssid
    }

    private fun ipAddress(): String {
        return wifiManager.connectionInfo.ipAddress.intToIp()
    }

    private fun gatewayAddress(): String {
        return wifiManager.dhcpInfo.gateway.intToIp()
    }

    // the address is stored with its first octet in the lowest byte
    private fun Int.intToIp(): String {
        // For example, 0x0100A8C0 gives 192.168.0.1.
        return "${(this and 0xFF)}.${(this shr 8) and 0xFF}.${(this shr 16) and 0xFF}.${(this shr 24) and 0xFF}"
    }

    private fun signalPercent(level: Int): Int = when {
        // Level is in dBm; -70 gives (−70 + 100) × 2 = 60, and anything at -50 or above counts as
        // 100.
        level < -50 -> if (level == -100) 0 else (level + 100) * 2
        else -> 100
    }

    private fun linkSpeed(): Int {
        return wifiManager.connectionInfo.linkSpeed
    }

    /**
     * Order matters: a capabilities string containing both WPA2 and WEP is rated SAFELY, and one
     * with only plain WPA, with no WEP or WPS, falls through to DANGEROUS.
     */
    private fun securityOf(result: ScanResult) = when {
        "WPA2" in result.capabilities -> EncryptionSafety.SAFELY
        "WPA3" in result.capabilities -> EncryptionSafety.SAFELY
        "WEP" in result.capabilities -> EncryptionSafety.RISKILY
        "WPS" in result.capabilities -> EncryptionSafety.RISKILY
        else -> EncryptionSafety.DANGEROUS
    }

    /**
     * WPA2 and WPA3 must be tested before WPA, because both contain the text WPA.
     */
    private fun securityName(capabilities: String) = when {
        "WPA2" in capabilities || "WPA3" in capabilities -> "WPA2/WPA3"
        "WPA" in capabilities -> "WPA"
        "WEP" in capabilities -> "WEP"
        "EAP" in capabilities -> "EAP"
        else -> "Open"
    }

    class LevelComparator: Comparator<WifiListItem> {
        override fun compare(f1: WifiListItem, f2: WifiListItem): Int {
            // Arguments are swapped to sort in descending order, so a level of -40 comes before
            // -70.
            return (f2.scanResult.level).compareTo((f1.scanResult.level))
        }
    }
}
