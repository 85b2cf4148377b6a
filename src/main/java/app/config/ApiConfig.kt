package app.config

object ApiConfig {
    var primaryHost = "www.shop.example"
    var secondaryHost = "s1.shop.example"
    var scheme = "https"

    /**
     * The cached parts start as null until something assigns them.
     */
    var cachedHost: String? = null
    var cachedPort: String? = null
    var cachedPath: String? = null
}
