// Stand-in: the attribution SDK's service locator under its other import (see `core.ServiceLocator`).
package locator

typealias ServiceLocator = core.ServiceLocator
