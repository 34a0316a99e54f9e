// Stand-in for the bundled push SDK's `config.PushConfig` (the worker only holds one), which no
// registry serves here.
package config

class PushConfig
