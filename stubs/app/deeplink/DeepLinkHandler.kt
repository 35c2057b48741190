// Stand-in for the ads SDK's bundled privacy-sandbox measurement wrapper (MeasurementManagerFutures impl) (not served here).
package app.deeplink

class DeepLinkHandler(@JvmField val navigation: AttributionManager)
