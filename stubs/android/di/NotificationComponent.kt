// Stand-in: the attribution SDK's push component under its other import (see
// `components.NotificationComponent`).
package di

typealias NotificationComponent = components.NotificationComponent
