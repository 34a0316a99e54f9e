package app.map.cluster
