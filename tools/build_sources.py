#!/usr/bin/env python3
"""Run by exec-maven-plugin in generate-sources:  python3 tools/build_sources.py <basedir>

Copies the sources that the build compiles into target/build-src: src/main/java and the stand-ins
under stubs/ (every stubs/*/src folder), less the files that build-excludes.txt names (one path a
line, relative to the project's root; # starts a comment). That list is the files kept out of the
build, each named in the README with why.
"""
import os, shutil, sys

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
out = os.path.join(base, "target", "build-src")
excluded = set()
lst = os.path.join(base, "build-excludes.txt")
if os.path.exists(lst):
    for line in open(lst, encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(os.path.normpath(line))
roots = [os.path.join(base, "src", "main", "java")]
stubs = os.path.join(base, "stubs")
if os.path.isdir(stubs):
    roots += sorted(os.path.join(stubs, d, "src") for d in os.listdir(stubs) if os.path.isdir(os.path.join(stubs, d, "src")))
shutil.rmtree(out, ignore_errors=True)
count = 0
for root in roots:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            src = os.path.join(d, f)
            if os.path.relpath(src, base) in excluded:
                continue
            dst = os.path.join(out, os.path.relpath(src, root))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
            count += 1
print(f"build_sources: {count} files, {len(excluded)} kept out (build-excludes.txt)")
